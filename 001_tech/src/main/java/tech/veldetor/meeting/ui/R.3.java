package tech.veldetor.meeting.ui;

/**
 * Resource class. It holds the dimension constants that forward their values to the
 * shared UI extension resources.
 */
public final class R {
  public static final class dimen {
    public static final int dp1020_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1020_00;

    public static final int dp1020_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1020_33;

    public static final int dp1020_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1020_67;

    public static final int dp1021_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1021_00;

    public static final int dp1021_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1021_33;

    public static final int dp1021_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1021_67;

    public static final int dp1022_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1022_00;

    public static final int dp1022_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1022_33;

    public static final int dp1022_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1022_67;

    public static final int dp1023_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1023_00;

    public static final int dp1023_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1023_33;

    public static final int dp1023_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1023_67;

    public static final int dp1024_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1024_00;

    public static final int dp1024_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1024_33;

    public static final int dp1024_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1024_67;

    public static final int dp1025_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1025_00;

    public static final int dp1025_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1025_33;

    public static final int dp1025_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1025_67;

    public static final int dp1026_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1026_00;

    public static final int dp1026_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1026_33;

    public static final int dp1026_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1026_67;

    public static final int dp1027_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1027_00;

    public static final int dp1027_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1027_33;

    public static final int dp1027_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1027_67;

    public static final int dp1028_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1028_00;

    public static final int dp1028_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1028_33;

    public static final int dp1028_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1028_67;

    public static final int dp1029_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1029_00;

    public static final int dp1029_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1029_33;

    public static final int dp1029_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1029_67;

    public static final int dp102_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp102_00;

    public static final int dp102_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp102_33;

    public static final int dp102_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp102_67;

    public static final int dp1030_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1030_00;

    public static final int dp1030_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1030_33;

    public static final int dp1030_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1030_67;

    public static final int dp1031_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1031_00;

    public static final int dp1031_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1031_33;

    public static final int dp1031_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1031_67;

    public static final int dp1032_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1032_00;

    public static final int dp1032_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1032_33;

    public static final int dp1032_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1032_67;

    public static final int dp1033_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1033_00;

    public static final int dp1033_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1033_33;

    public static final int dp1033_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1033_67;

    public static final int dp1034_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1034_00;

    public static final int dp1034_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1034_33;

    public static final int dp1034_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1034_67;

    public static final int dp1035_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1035_00;

    public static final int dp1035_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1035_33;

    public static final int dp1035_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1035_67;

    public static final int dp1036_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1036_00;

    public static final int dp1036_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1036_33;

    public static final int dp1036_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1036_67;

    public static final int dp1037_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1037_00;

    public static final int dp1037_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1037_33;

    public static final int dp1037_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1037_67;

    public static final int dp1038_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1038_00;

    public static final int dp1038_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1038_33;

    public static final int dp1038_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1038_67;

    public static final int dp1039_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1039_00;

    public static final int dp1039_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1039_33;

    public static final int dp1039_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1039_67;

    public static final int dp103_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp103_00;

    public static final int dp103_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp103_33;

    public static final int dp103_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp103_67;

    public static final int dp1040_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1040_00;

    public static final int dp1040_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1040_33;

    public static final int dp1040_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1040_67;

    public static final int dp1041_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1041_00;

    public static final int dp1041_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1041_33;

    public static final int dp1041_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1041_67;

    public static final int dp1042_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1042_00;

    public static final int dp1042_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1042_33;

    public static final int dp1042_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1042_67;

    public static final int dp1043_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1043_00;

    public static final int dp1043_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1043_33;

    public static final int dp1043_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1043_67;

    public static final int dp1044_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1044_00;

    public static final int dp1044_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1044_33;

    public static final int dp1044_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1044_67;

    public static final int dp1045_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1045_00;

    public static final int dp1045_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1045_33;

    public static final int dp1045_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1045_67;

    public static final int dp1046_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1046_00;

    public static final int dp1046_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1046_33;

    public static final int dp1046_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1046_67;

    public static final int dp1047_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1047_00;

    public static final int dp1047_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1047_33;

    public static final int dp1047_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1047_67;

    public static final int dp1048_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1048_00;

    public static final int dp1048_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1048_33;

    public static final int dp1048_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1048_67;

    public static final int dp1049_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1049_00;

    public static final int dp1049_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1049_33;

    public static final int dp1049_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1049_67;

    public static final int dp104_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp104_00;

    public static final int dp104_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp104_33;

    public static final int dp104_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp104_67;

    public static final int dp1050_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1050_00;

    public static final int dp1050_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1050_33;

    public static final int dp1050_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1050_67;

    public static final int dp1051_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1051_00;

    public static final int dp1051_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1051_33;

    public static final int dp1051_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1051_67;

    public static final int dp1052_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1052_00;

    public static final int dp1052_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1052_33;

    public static final int dp1052_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1052_67;

    public static final int dp1053_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1053_00;

    public static final int dp1053_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1053_33;

    public static final int dp1053_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1053_67;

    public static final int dp1054_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1054_00;

    public static final int dp1054_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1054_33;

    public static final int dp1054_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1054_67;

    public static final int dp1055_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1055_00;

    public static final int dp1055_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1055_33;

    public static final int dp1055_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1055_67;

    public static final int dp1056_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1056_00;

    public static final int dp1056_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1056_33;

    public static final int dp1056_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1056_67;

    public static final int dp1057_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1057_00;

    public static final int dp1057_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1057_33;

    public static final int dp1057_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1057_67;

    public static final int dp1058_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1058_00;

    public static final int dp1058_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1058_33;

    public static final int dp1058_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1058_67;

    public static final int dp1059_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1059_00;

    public static final int dp1059_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1059_33;

    public static final int dp1059_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1059_67;

    public static final int dp105_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp105_00;

    public static final int dp105_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp105_33;

    public static final int dp105_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp105_67;

    public static final int dp1060_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1060_00;

    public static final int dp1060_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1060_33;

    public static final int dp1060_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1060_67;

    public static final int dp1061_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1061_00;

    public static final int dp1061_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1061_33;

    public static final int dp1061_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1061_67;

    public static final int dp1062_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1062_00;

    public static final int dp1062_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1062_33;

    public static final int dp1062_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1062_67;

    public static final int dp1063_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1063_00;

    public static final int dp1063_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1063_33;

    public static final int dp1063_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1063_67;

    public static final int dp1064_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1064_00;

    public static final int dp1064_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1064_33;

    public static final int dp1064_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1064_67;

    public static final int dp1065_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1065_00;

    public static final int dp1065_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1065_33;

    public static final int dp1065_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1065_67;

    public static final int dp1066_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1066_00;

    public static final int dp1066_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1066_33;

    public static final int dp1066_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1066_67;

    public static final int dp1067_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1067_00;

    public static final int dp1067_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1067_33;

    public static final int dp1067_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1067_67;

    public static final int dp1068_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1068_00;

    public static final int dp1068_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1068_33;

    public static final int dp1068_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1068_67;

    public static final int dp1069_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1069_00;

    public static final int dp1069_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1069_33;

    public static final int dp1069_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1069_67;

    public static final int dp106_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp106_00;

    public static final int dp106_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp106_33;

    public static final int dp106_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp106_67;

    public static final int dp1070_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1070_00;

    public static final int dp1070_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1070_33;

    public static final int dp1070_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1070_67;

    public static final int dp1071_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1071_00;

    public static final int dp1071_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1071_33;

    public static final int dp1071_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1071_67;

    public static final int dp1072_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1072_00;

    public static final int dp1072_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1072_33;

    public static final int dp1072_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1072_67;

    public static final int dp1073_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1073_00;

    public static final int dp1073_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1073_33;

    public static final int dp1073_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1073_67;

    public static final int dp1074_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1074_00;

    public static final int dp1074_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1074_33;

    public static final int dp1074_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1074_67;

    public static final int dp1075_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1075_00;

    public static final int dp1075_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1075_33;

    public static final int dp1075_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1075_67;

    public static final int dp1076_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1076_00;

    public static final int dp1076_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1076_33;

    public static final int dp1076_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1076_67;

    public static final int dp1077_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1077_00;

    public static final int dp1077_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1077_33;

    public static final int dp1077_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1077_67;

    public static final int dp1078_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1078_00;

    public static final int dp1078_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1078_33;

    public static final int dp1078_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1078_67;

    public static final int dp1079_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1079_00;

    public static final int dp1079_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1079_33;

    public static final int dp1079_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1079_67;

    public static final int dp107_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp107_00;

    public static final int dp107_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp107_33;

    public static final int dp107_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp107_67;

    public static final int dp1080_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1080_00;

    public static final int dp1080_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1080_33;

    public static final int dp1080_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1080_67;

    public static final int dp1081_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1081_00;

    public static final int dp101_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp101_00;

    public static final int dp101_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp101_33;

    public static final int dp101_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp101_67;

    public static final int dp1018_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1018_33;

    public static final int dp1018_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1018_67;

    public static final int dp1019_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1019_00;

    public static final int dp1019_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1019_33;

    public static final int dp1019_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1019_67;
  }
}
