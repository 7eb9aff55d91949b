/*
 * Holds string key names as public static fields. MivoGoogleAnalytic passes MIVO_TOKEN_USER_LOGIN
 * to MivoPreferenceManager.getAsString, so these strings name stored preference entries. The
 * fields are not final, so any code can reassign one and change the key that every later reader
 * uses. Each value is the lower-case form of its field name, except MIVO_TAB_NEXT_SELECTED_NAME.
 * Changing a value means data saved under the old key is no longer found.
 */
package com.syritix.games.util.common;

public class MivoConstant {
	/**
	 * Keys for the signed-in user's token, id, profile data and login type.
	 */
	public static String MIVO_AUTH_TOKEN_LOGIN = "mivo_auth_token_login";
	public static String MIVO_TOKEN_USER_LOGIN = "mivo_token_user_login";
	public static String MIVO_ID_USER_LOGIN = "mivo_id_user_login";
	public static String MIVO_USERNAME_USER_LOGIN = "mivo_username_user_login";
	public static String MIVO_EMAIL_USER_LOGIN = "mivo_email_user_login";
	public static String MIVO_AVATAR_USER_LOGIN = "mivo_avatar_user_login";
	public static String MIVO_WMS_AUTH = "mivo_wms_auth";
	public static String MIVO_LOGIN_TYPE = "mivo_login_type";
	public static String MIVO_SHARE_STATUS = "mivo_share_status";

	/**
	 * Keys for download and playback state.
	 */
	public static String MIVO_TAB_CURRENT_DOWNLOAD = "mivo_tab_current_download";
	public static String MIVO_VIDEO_CURRENT_DOWNLOAD = "mivo_video_current_download";
	public static String MIVO_DOWNLOAD_STATE = "mivo_download_state";
	public static String MIVO_VIDEO_FINISH_STATE = "mivo_video_finish_state";
	public static String MIVO_RETRY_DOWNLOAD = "mivo_retry_download";
	public static String MIVO_POSITION_VIDEO_PLAY = "mivo_position_video_play";

	/**
	 * Keys for tab list, selection, pagination and app-wide flags.
	 */
	public static String MIVO_TAB_LIST = "mivo_tab_list";
	public static String MIVO_TAB_COUNTER = "mivo_tab_counter";
	public static String MIVO_TAB_POSITION = "mivo_tab_position";
	public static String MIVO_TAB_COUNT = "mivo_tab_count";
	public static String MIVO_TAB_CURRENT_SELECTED_NAME = "mivo_tab_current_selected_name";
	/**
	 * The stored key is "mivo_tab_selected_name", not a lower-cased copy of the field name;
	 * anything reading it must use this value.
	 */
	public static String MIVO_TAB_NEXT_SELECTED_NAME = "mivo_tab_selected_name";
	public static String MIVO_SETTINGS = "mivo_settings";
	public static String MIVO_PLAYER = "mivo_player";
	public static String MIVO_TAB_COLOR = "mivo_tab_color";
	public static String MIVO_APP_ICON_CREATED = "mivo_app_icon_created";
	public static String MIVO_LOGIN_STATUS = "mivo_login_status";
	public static String MIVO_PREMIUM_USER = "mivo_premium_user";
	public static String MIVO_PUSH_NOTIF_ID = "mivo_push_notif_id";
	public static String MIVO_PUSHNOTIF_TIMESTAMP = "mivo_pushnotif_timestamp";
	public static String MIVO_TAB_CURRENT_PAGINATION = "mivo_tab_current_pagination";
	public static String MIVO_TAB_NEXT_PAGINATION = "mivo_tab_next_pagination";

}
