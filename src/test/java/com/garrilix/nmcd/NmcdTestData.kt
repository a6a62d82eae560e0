package com.garrilix.nmcd

import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.nmcd.utils.SoundRepository
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A sound with a URL no other test uses. */
fun sound(title: String, url: String = "http://sounds/" + System.nanoTime()) =
    Data_2().apply { id = url.hashCode().toString(); this.title = title; audiourl = url; singer = "自然" }

/** The DAOs the sound store took when it was first used (tests share it). */
@Suppress("UNCHECKED_CAST")
fun <T> storeDao(name: String): T =
    SoundRepository::class.java.getDeclaredField(name).apply { isAccessible = true }.get(SoundRepository) as T

/** A WAV file of silence lasting [millis]. */
fun wavFile(millis: Int = 1000): File {
    val size = 16 * millis
    val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(size)
    return File.createTempFile("sound", ".wav").apply { writeBytes(wav.array()) }
}
