/*
 * Implements AppDatabase over two tables, table_num_list and table_num. It builds the open helper
 * from the given configuration, creates each DAO lazily, and clears both tables on request. The
 * DAO getters use double-checked locking on volatile fields, so each DAO is built at most once per
 * database instance even with concurrent callers.
 */
package com.auto.redial.database;

import C0.f_2;
import C0.h_2;

import androidx.sqlite.db.SupportSQLiteDatabase;

import O0.l_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import numdao.NumDao;

import redialdao.NumberDao;
import redialdao.RedialDao;

import y0.D_2;
import y0.g_2;
import y0.q_2;

public final class AppDatabase_Impl extends AppDatabase {
	    public volatile NumDao _numDao;
	    public volatile NumberDao _redialDao;

	@Override
	public final List f(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

	@Override
	public final Set h() {
        return new HashSet();
    }

	@Override
	public final Map i() {
        HashMap map = new HashMap();
        Object objEmptyList = Collections.emptyList();
        map.put(NumDao.class, objEmptyList);
        map.put(RedialDao.class, Collections.emptyList());
        return map;
    }

	@Override
	public final q_2 d() {
        return new q_2(this, new HashMap(0), new HashMap(0), "table_num_list", "table_num");
    }

	@Override
	public final h_2 e(g_2 configuration) {
        D_2 openHelper = new D_2(configuration, new l_2(this, 1, 1), "d34082444edccf0906e262586c3cd9f4", "01c7d264a4dd991e31a479011daa2fce");
        Context context = configuration.a;
        f_2 helperConfiguration = new f_2(context, configuration.b, openHelper, false);
        return configuration.c.i(helperConfiguration);
    }

	@Override
	public final void clearAllTables() {
        // Clearing must not run on the main thread, and this is checked before any database
        // access.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so if one throws, setTransactionSuccessful is
            // skipped and neither deletion is committed.
            beginTransaction();
            db.execSQL("DELETE FROM `table_num_list`");
            db.execSQL("DELETE FROM `table_num`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Even if a DELETE threw, a full WAL checkpoint is forced. VACUUM runs only when no
            // transaction is still open, since SQLite refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

	// Called by the open helper's delegate (O0.l_2), which cannot reach these protected members.
	public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

	@Override
	public final NumDao numDao() {
        NumDao dao;
        // This fast path takes no lock once the DAO exists; volatile makes a fully built instance
        // visible to other threads.
        if (this._numDao != null) {
            return this._numDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and taking the lock.
            if (this._numDao == null) {
                this._numDao = new NumDao(this);
            }
            dao = this._numDao;
        }
        return dao;
    }

	@Override
	public final RedialDao redialDao() {
        NumberDao dao;
        if (this._redialDao != null) {
            return this._redialDao;
        }
        synchronized (this) {
            if (this._redialDao == null) {
                // The RedialDao accessor returns a NumberDao, created and cached the same way as
                // numDao's instance.
                this._redialDao = new NumberDao(this);
            }
            dao = this._redialDao;
        }
        return dao;
    }
}
