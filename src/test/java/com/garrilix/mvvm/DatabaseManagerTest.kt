/*
 * Runs each Room database that DatabaseManager hands out through insert, update, query and delete
 * on its DAO, checking the rows by reading them back.
 */
package com.garrilix.mvvm

import com.garrilix.mvvm.room.manager.DatabaseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.HomeCacheEntity
import unnamed.SoundFlagEntity
import unnamed.SoundRecordEntity
import unnamed.WaterEntity

@RunWith(RobolectricTestRunner::class)
class DatabaseManagerTest {
    @Test
    fun soundRecordsByUrlAndType() {
        val dao = DatabaseManager.getSoundDatabase().downloadDao()
        // Both rows share the url and differ in type; the update changes only the type-3 row, so
        // url and type together pick the row.
        dao.insert(SoundRecordEntity("u1", 1, "a"), SoundRecordEntity("u1", 3, "b"))
        dao.update(SoundRecordEntity("u1", 3, "c"))
        assertEquals(listOf("c"), dao.findByUrlAndType("u1", 3).map { it.content })
        assertEquals(listOf("a"), dao.findByType(1).map { it.content })
    }

    @Test
    fun soundFlags() {
        val dao = DatabaseManager.getSoundFlagDatabase().settingDao()
        dao.insert(SoundFlagEntity("u1", 1, 1, "{}"))
        val row = dao.findById("u1")[0]!!
        // ORing 16 into 1 sets a second bit, giving 17.
        row.flags = row.flags or 16
        dao.update(row)
        assertEquals(17, dao.findById("u1")[0]!!.flags)
        dao.delete(row)
        assertTrue(dao.findById("u1").isEmpty())
    }

    @Test
    fun homeCacheAndConfig() {
        val home = DatabaseManager.getHomeDatabase().homeDao()
        // insertAll returns the generated ids; update and delete match the row by that id, so the
        // content passed to delete does not matter.
        val id = home.insertAll(HomeCacheEntity(content = "tasks"))[0]!!
        home.update(HomeCacheEntity(id, "tasks2"))
        assertEquals(listOf("tasks2"), home.getAll()!!.map { it!!.content })
        home.delete(HomeCacheEntity(id, ""))
        assertTrue(home.getAll()!!.isEmpty())

        val water = DatabaseManager.getWaterDatabase()
        // The row is written into the config table with raw SQL, updated through the DAO and read
        // back raw, so the entity and the table must agree on the key "goal".
        water.openHelper.writableDatabase.execSQL("INSERT INTO config VALUES (?, ?)", arrayOf("goal", "8"))
        water.waterDao().update(WaterEntity("goal", "10"))
        water.query("SELECT value FROM config WHERE key = ?", arrayOf("goal")).use {
            it.moveToFirst()
            assertEquals("10", it.getString(0))
        }
        // The battery database only has to open and yield its DAO.
        assertNotNull(DatabaseManager.getBatteryDatabase().batteryDao())
    }
}
