package com.zaltelio.photo.utils;

/** String constants decoded when the class is loaded. */
public class Constants {
  public static final String CONSTANT_1 = "";
  public static final String BROADCAST_ACTION = AppStatsUtils.decryptAes("",
      "");
  public static final String CONSTANT_2 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_3 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_4 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_5 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_6 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_7 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_8 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_9 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_10 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_11 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_12 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_13 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_14 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_15 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_16 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_17 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_18 = AppStatsUtils.decryptAes("",
      "");
  public static final String CONSTANT_19 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_20 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_21 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_22 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_23 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_24 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_25 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_26 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_27 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_28 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_29 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_30 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_31 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_32 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_33 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_34 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_35 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_36 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_37 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_38 = AppStatsUtils.decryptAes("",
      "");
  public static final String CONSTANT_39 = AppStatsUtils.decryptAes("",
      "");
  public static final String CONSTANT_40 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_41 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_42 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_43 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_44 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_45 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_46 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_47 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_48 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_49 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_50 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_51 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_52 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_53 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_54 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_55 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_56 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_57 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_58 = AppStatsUtils.decryptAes("", "");
  public static final String CONSTANT_59 = AppStatsUtils.decryptAes("", "");
  public static final String SPLASH_EVENT = AppStatsUtils.decryptAes("", "");
  public static final String STAT_REPORT_PROPERTY = AppStatsUtils.decryptAes("", "");
  public static final String SIM_OPERATOR_PARAM = AppStatsUtils.decryptAes("", "");
  public static final String REPORT_URL = AppStatsUtils.decryptAes("", "");
  public static final String NETWORK_TYPE_WIFI = AppStatsUtils.decryptAes("", "");
  public static final String NETWORK_TYPE_MOBILE = AppStatsUtils.decryptAes("", "");
}
