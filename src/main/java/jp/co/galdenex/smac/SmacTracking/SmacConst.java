/*
 * Holds the fixed values for the tracking SDK: the version string, database and table names,
 * server endpoints, configuration key names, preference keys, log tags and defaults. All of them
 * are constants, and only DB_NAME is static; every other field is an instance field, so it is read
 * through an instance of this class or a subclass.
 */
package jp.co.galdenex.smac.SmacTracking;

/**
 * 内部変数
 *
 */
public class SmacConst {

    protected final String SDK_VERSION = "2.1.0";

	protected final String SMAC_PACKAGE_NAME    = "jp.co.galdenex.smac";

	/**
	 * Being static, this is the one value here that can be read without creating an instance.
	 */
	protected static final String DB_NAME               = "smacTracking.db";

	protected final int		SMAC_APP_LIMIT_SAVE_MAX	= 9999;
	/**
	 * The save modes are the plain ints 0 and 1, so any code comparing against them must use these
	 * values.
	 */
	protected final int		SMAC_APP_SAVE_NON_ADD	= 0;
	protected final int		SMAC_APP_SAVE_OLD_REWRITE	= 1;
	protected final int		SMAC_APP_SAVE_SESSION_HOUR = 24;
	protected final int		SMAC_APP_COMPRESS_LIMIT	= 100;

	protected final String	SMAC_HOST			= "track.tracker.example";
	/**
	 * Each path is the host plus a path with no scheme.
	 */
	protected final String	PATH_UUID			= SMAC_HOST + "/uuid/index.php";
	protected final String	PATH_ACTION_POINT	= SMAC_HOST + "/info/get_action_point.php";
	protected final String	PATH_CPI_TRACKING	= SMAC_HOST + "/track/index.php";
	protected final String	PATH_APP_TRACKING	= SMAC_HOST + "/track/app.php";
	protected final String	PATH_HEARTBEAT		= SMAC_HOST + "/heartbeat.html";

	protected final String	HTTP_PATH_UUID			= "https://" + PATH_UUID;
	protected final String	HTTP_PATH_ACTION_POINT	= "https://" + PATH_ACTION_POINT;
	protected final String	HTTP_PATH_TRACKING		= "https://" + PATH_CPI_TRACKING;
	protected final String	HTTP_PATH_APP_TRACKING	= "https://" + PATH_APP_TRACKING;
	protected final String	HTTP_PATH_HEARTBEAT		= "https://" + PATH_HEARTBEAT;

	/**
	 * Each key string equals its field name without the XML_PARAM_NAME_ prefix.
	 */
	protected final String	XML_PARAM_NAME_SMAC_SITE_ID			= "SMAC_SITE_ID";
	protected final String	XML_PARAM_NAME_SMAC_APP_SAVE_MAX	= "SMAC_APP_SAVE_MAX";
	protected final String	XML_PARAM_NAME_SMAC_APP_SAVE_MODE	= "SMAC_APP_SAVE_MODE";
	protected final String	XML_PARAM_NAME_SMAC_LOG_MODE		= "SMAC_LOG_MODE";

	protected final String	XML_VALUE_TYPE_STRING	= "string";
	protected final String	XML_VALUE_TYPE_INT		= "int";
	protected final String	XML_VALUE_TYPE_BOOL		= "boolean";
	protected final String	XML_VALUE_TYPE_FLOAT	= "float";

	protected final String DB_TABLE_NAME_USER			= "USER";
	protected final String DB_TABLE_NAME_INSTALL		= "INSTALL";
	protected final String DB_TABLE_NAME_ACTION			= "ACTION";
	/**
	 * Each of the USER, INSTALL and ACTION tables has a TMP_ counterpart.
	 */
	protected final String DB_TABLE_NAME_TMP_USER		= "TMP_USER";
	protected final String DB_TABLE_NAME_TMP_INSTALL	= "TMP_INSTALL";
	protected final String DB_TABLE_NAME_TMP_ACTION		= "TMP_ACTION";

	/**
	 * Both INTEGER and INT are given as column types.
	 */
	protected final String DB_COLMUN_TYPE_TEXT			= "TEXT";
	protected final String DB_COLMUN_TYPE_INTEGER		= "INTEGER";
	protected final String DB_COLMUN_TYPE_INT			= "INT";

	protected final String DB_VERSION_COLMUN			= "DB_VERSION";

	protected final String PREF_SMAC					= "smac_prefs";
	protected final String PREF_SMAC_SESSION_ALIVE_FLG	= "session_alive_flg";

	protected final String LOG_FILE_NAME	= "smac.log";
	protected final String LOG_SUCCESS_TAG	= "SMAC-SUCCESS_LOG";
	protected final String LOG_TRACE_TAG	= "SMAC-TRACE_LOG";
	protected final String LOG_ERROR_TAG	= "SMAC-ERROR_LOG";

	protected final String CODE_TAB	= "\t";
	protected final String CODE_LF	= "\n";

	protected final boolean SMAC_DEFAULT_LOG_MODE = false; // true : debug false : release
	/**
	 * The default limit of 999 is below SMAC_APP_LIMIT_SAVE_MAX of 9999.
	 */
	protected final int		SMAC_APP_DEFAULT_SAVE_MAX	= 999;
	/**
	 * This resolves to SMAC_APP_SAVE_OLD_REWRITE, which is 1.
	 */
	protected final int		SMAC_APP_DEFAULT_MAX_MODE	= SMAC_APP_SAVE_OLD_REWRITE;

}
