package com.cyteza.turimap;

/**
 * Build-time switches shared across the app; the values never change at run time.
 */
public class TuriMapConfig {
	// Versión de la base de datos
	public static final int DATABASE_VERSION = 1;

	// Logger de debug
	public static final boolean LOGS = false;

	// Tracking
	public static final boolean ANALYTICS = true;

	// AdMob
	public static final boolean ADMOB_MAP_BANNER = true;

	public static final boolean ADMOB_POI_LIST_BANNER = true;
	public static final boolean ADMOB_POI_DETAIL_BANNER = true;
}
