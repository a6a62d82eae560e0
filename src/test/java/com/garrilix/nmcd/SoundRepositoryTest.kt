/*
 * Exercises how SoundRepository saves and lists sounds by type, skips stored rows it cannot read
 * and keeps flags per sound. The store is shared by all tests, so each check filters by the
 * sound's URL or compares counts before and after.
 */
package com.garrilix.nmcd

import com.garrilix.nmcd.utils.SoundRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SettingDao
import unnamed.SoundDao
import unnamed.SoundRecordEntity

@RunWith(RobolectricTestRunner::class)
class SoundRepositoryTest {
    @Test
    fun savesByUrlAndTypeAndListsThemBack() = runBlocking {
        val played = sound("雨声").apply { isPlay = true }
        // Saving clears isPlay on the passed sound, and saving the same URL again replaces its
        // row, so only the later title 大雨 is listed.
        SoundRepository.saveType3Sound(played)
        assertFalse(played.isPlay)
        played.title = "大雨"
        SoundRepository.saveType3Sound(played)
        val downloaded = sound("海浪")
        SoundRepository.saveType1Sound(downloaded)

        assertEquals(listOf("大雨"), SoundRepository.getType3Sounds().filter { it.audiourl == played.audiourl }.map { it.title })
        assertEquals(listOf("海浪"), SoundRepository.getType1Sounds().filter { it.audiourl == downloaded.audiourl }.map { it.title })
        assertTrue(SoundRepository.hasCachedSound(played, 3))
        assertFalse(SoundRepository.hasCachedSound(played, 1))
    }

    @Test
    fun rowsWithBadJsonAreSkipped() = runBlocking {
        val before = SoundRepository.getType1Sounds().size
        // The JSON of this raw row cannot be parsed, so the type 1 list grows only by the one good
        // sound.
        storeDao<SoundDao>("soundDao").insert(SoundRecordEntity("http://bad", 1, "{not json"))
        SoundRepository.saveType1Sound(sound("鸟鸣"))
        assertEquals(before + 1, SoundRepository.getType1Sounds().size)
    }

    @Test
    fun flagsAreOredIntoTheSoundsRow() = runBlocking {
        val ring = sound("铃声")
        // Flags are ORed into the row: 1 | 16 = 17, and saving 1 again changes nothing.
        SoundRepository.saveSoundFlags(ring, 0b1)
        SoundRepository.saveSoundFlags(ring, 0b1_0000)
        SoundRepository.saveSoundFlags(ring, 0b1)
        assertEquals(17, storeDao<SettingDao>("soundFlagDao").findById(ring.audiourl)[0]!!.flags)
    }
}
