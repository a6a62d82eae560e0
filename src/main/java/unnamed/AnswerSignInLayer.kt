package unnamed

import android.view.LayoutInflater
import android.view.View

import com.binioter.guideview.u1250
import com.garrilix.answer.R

/**
 * Inflated with no parent, so layout params on the root of the XML are not applied.
 */
class AnswerSignInLayer : u1250 {
    override fun ቐ(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_sign_in, null)
    }

    override fun ᙫ(): Int {
        return 4
    }

    override fun ᒭ(): Int {
        return 48
    }

    override fun Ύ(): Int {
        return -30
    }

    override fun ຕ(): Int {
        return -15
    }
}
