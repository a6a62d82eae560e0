package unnamed

import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.google.gson.Gson

/** A sound to and from the JSON kept in the sound store. */
object SoundConverter {
    private val gson = Gson()

    fun toJson(sound: Data_2): String = gson.toJson(sound)

    /** Throws on JSON that is no sound. */
    fun fromJson(json: String): Data_2 = gson.fromJson(json, Data_2::class.java)
        ?: throw IllegalArgumentException("no sound")
}
