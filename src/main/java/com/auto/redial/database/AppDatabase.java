/*
 * Abstract database base that declares its two DAO accessors, which AppDatabase_Impl implements.
 */
package com.auto.redial.database;

import numdao.NumDao;

import redialdao.RedialDao;

import y0.C_2;

public abstract class AppDatabase extends C_2 {
	public abstract RedialDao redialDao();

	public abstract NumDao numDao();
}
