/*
 * Verifies a phone by SMS in a dialog that shares this activity's AnswerHomeViewModel. Once
 * bindMobileSuccess turns true, a UserVerityEvent(true) goes to the default EventBus and the
 * activity closes.
 */
package com.garrilix.walk.auth.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.UserVerityEvent
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

/** The SMS phone page: the phone and its code through the security dialog; a verified phone posts UserVerityEvent. */
class MessageAuthActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = ViewModelProvider(this)[AnswerHomeViewModel::class.java]
        vm.bindMobileSuccess.observe(this) {
            if (it) {
                EventBus.getDefault().post(UserVerityEvent(true))
                finish()
            }
        }
        // The dialog shows on every onCreate, so it also shows after the activity is recreated.
        XPopup.Builder(this).asCustom(SecurityVerificationDialog(this, vm)).show()
    }
}
