package tech.veldetor.meeting.ui;

/**
 * This file holds one section of the resource class. This section lists the dimension
 * constants that refer to the matching values in the shared UI resource library.
 */
public final class R {

    /**
     * This holds dimension-pixel constants copied from the shared resource
     * library. Each value points to the same name found in the shared package,
     * so Java reads the real number from that package during the build.
     */
    public static final class dimen {
        public static final int dp114_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp114_00;

        public static final int dp114_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp114_33;

        public static final int dp114_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp114_67;

        public static final int dp115_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp115_00;

        public static final int dp115_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp115_33;

        public static final int dp115_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp115_67;

        public static final int dp116_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp116_00;

        public static final int dp116_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp116_33;

        public static final int dp116_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp116_67;

        public static final int dp117_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp117_00;

        public static final int dp117_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp117_33;

        public static final int dp117_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp117_67;

        public static final int dp118_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp118_00;

        public static final int dp118_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp118_33;

        public static final int dp118_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp118_67;

        public static final int dp119_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp119_00;

        public static final int dp119_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp119_33;

        public static final int dp119_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp119_67;

        public static final int dp11_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp11_00;

        public static final int dp11_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp11_33;

        public static final int dp11_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp11_67;

        public static final int dp1200_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1200_00;

        public static final int dp1200_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1200_33;

        public static final int dp1200_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1200_67;

        public static final int dp1201_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1201_00;

        public static final int dp1201_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1201_33;

        public static final int dp1201_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1201_67;

        public static final int dp1202_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1202_00;

        public static final int dp1202_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1202_33;

        public static final int dp1202_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1202_67;

        public static final int dp1203_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1203_00;

        public static final int dp1203_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1203_33;

        public static final int dp1203_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1203_67;

        public static final int dp1204_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1204_00;

        public static final int dp1204_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1204_33;

        public static final int dp1204_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1204_67;

        public static final int dp1205_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1205_00;

        public static final int dp1205_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1205_33;

        public static final int dp1205_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1205_67;

        public static final int dp1206_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1206_00;

        public static final int dp1206_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1206_33;

        public static final int dp1206_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1206_67;

        public static final int dp1207_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1207_00;

        public static final int dp1144_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1144_33;

        public static final int dp1144_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1144_67;

        public static final int dp1145_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1145_00;

        public static final int dp1145_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1145_33;

        public static final int dp1145_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1145_67;

        public static final int dp1146_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1146_00;

        public static final int dp1146_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1146_33;

        public static final int dp1146_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1146_67;

        public static final int dp1147_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1147_00;

        public static final int dp1147_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1147_33;

        public static final int dp1147_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1147_67;

        public static final int dp1148_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1148_00;

        public static final int dp1148_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1148_33;

        public static final int dp1148_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1148_67;

        public static final int dp1149_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1149_00;

        public static final int dp1149_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1149_33;

        public static final int dp1149_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1149_67;

        public static final int dp1150_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1150_00;

        public static final int dp1150_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1150_33;

        public static final int dp1150_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1150_67;

        public static final int dp1151_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1151_00;

        public static final int dp1151_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1151_33;

        public static final int dp1151_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1151_67;

        public static final int dp1152_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1152_00;

        public static final int dp1152_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1152_33;

        public static final int dp1152_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1152_67;

        public static final int dp1153_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1153_00;

        public static final int dp1153_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1153_33;

        public static final int dp1153_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1153_67;

        public static final int dp1154_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1154_00;

        public static final int dp1154_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1154_33;

        public static final int dp1154_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1154_67;

        public static final int dp1155_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1155_00;

        public static final int dp1155_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1155_33;

        public static final int dp1155_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1155_67;

        public static final int dp1156_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1156_00;

        public static final int dp1156_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1156_33;

        public static final int dp1156_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1156_67;

        public static final int dp1157_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1157_00;

        public static final int dp1157_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1157_33;

        public static final int dp1157_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1157_67;

        public static final int dp1158_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1158_00;

        public static final int dp1158_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1158_33;

        public static final int dp1158_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1158_67;

        public static final int dp1159_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1159_00;

        public static final int dp1159_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1159_33;

        public static final int dp1159_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1159_67;

        public static final int dp1160_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1160_00;

        public static final int dp1160_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1160_33;

        public static final int dp1160_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1160_67;

        public static final int dp1161_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1161_00;

        public static final int dp1161_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1161_33;

        public static final int dp1161_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1161_67;

        public static final int dp1162_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1162_00;

        public static final int dp1162_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1162_33;

        public static final int dp1162_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1162_67;

        public static final int dp1163_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1163_00;

        public static final int dp1163_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1163_33;

        public static final int dp1163_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1163_67;

        public static final int dp1164_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1164_00;

        public static final int dp1164_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1164_33;

        public static final int dp1164_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1164_67;

        public static final int dp1165_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1165_00;

        public static final int dp1165_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1165_33;

        public static final int dp1165_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1165_67;

        public static final int dp1166_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1166_00;

        public static final int dp1166_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1166_33;

        public static final int dp1166_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1166_67;

        public static final int dp1167_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1167_00;

        public static final int dp1167_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1167_33;

        public static final int dp1167_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1167_67;

        public static final int dp1168_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1168_00;

        public static final int dp1168_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1168_33;

        public static final int dp1168_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1168_67;

        public static final int dp1169_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1169_00;

        public static final int dp1169_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1169_33;

        public static final int dp1169_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1169_67;

        public static final int dp1170_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1170_00;

        public static final int dp1170_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1170_33;

        public static final int dp1170_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1170_67;

        public static final int dp1171_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1171_00;

        public static final int dp1171_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1171_33;

        public static final int dp1171_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1171_67;

        public static final int dp1172_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1172_00;

        public static final int dp1172_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1172_33;

        public static final int dp1172_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1172_67;

        public static final int dp1173_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1173_00;

        public static final int dp1173_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1173_33;

        public static final int dp1173_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1173_67;

        public static final int dp1174_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1174_00;

        public static final int dp1174_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1174_33;

        public static final int dp1174_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1174_67;

        public static final int dp1175_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1175_00;

        public static final int dp1175_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1175_33;

        public static final int dp1175_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1175_67;

        public static final int dp1176_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1176_00;

        public static final int dp1176_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1176_33;

        public static final int dp1176_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1176_67;

        public static final int dp1177_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1177_00;

        public static final int dp1177_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1177_33;

        public static final int dp1177_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1177_67;

        public static final int dp1178_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1178_00;

        public static final int dp1178_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1178_33;

        public static final int dp1178_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1178_67;

        public static final int dp1179_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1179_00;

        public static final int dp1179_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1179_33;

        public static final int dp1179_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1179_67;

        public static final int dp1180_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1180_00;

        public static final int dp1180_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1180_33;

        public static final int dp1180_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1180_67;

        public static final int dp1181_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1181_00;

        public static final int dp1181_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1181_33;

        public static final int dp1181_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1181_67;

        public static final int dp1182_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1182_00;

        public static final int dp1182_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1182_33;

        public static final int dp1182_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1182_67;

        public static final int dp1183_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1183_00;

        public static final int dp1183_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1183_33;

        public static final int dp1183_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1183_67;

        public static final int dp1184_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1184_00;

        public static final int dp1184_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1184_33;

        public static final int dp1184_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1184_67;

        public static final int dp1185_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1185_00;

        public static final int dp1185_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1185_33;

        public static final int dp1185_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1185_67;

        public static final int dp1186_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1186_00;

        public static final int dp1186_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1186_33;

        public static final int dp1186_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1186_67;

        public static final int dp1187_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1187_00;

        public static final int dp1187_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1187_33;

        public static final int dp1187_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1187_67;

        public static final int dp1188_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1188_00;

        public static final int dp1188_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1188_33;

        public static final int dp1188_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1188_67;

        public static final int dp1189_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1189_00;

        public static final int dp1189_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1189_33;

        public static final int dp1189_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1189_67;

        public static final int dp1190_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1190_00;

        public static final int dp1190_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1190_33;

        public static final int dp1190_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1190_67;

        public static final int dp1191_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1191_00;

        public static final int dp1191_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1191_33;

        public static final int dp1191_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1191_67;

        public static final int dp1192_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1192_00;

        public static final int dp1192_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1192_33;

        public static final int dp1192_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1192_67;

        public static final int dp1193_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1193_00;

        public static final int dp1193_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1193_33;

        public static final int dp1193_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1193_67;

        public static final int dp1194_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1194_00;

        public static final int dp1194_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1194_33;

        public static final int dp1194_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1194_67;

        public static final int dp1195_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1195_00;

        public static final int dp1195_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1195_33;

        public static final int dp1195_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1195_67;

        public static final int dp1196_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1196_00;

        public static final int dp1196_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1196_33;

        public static final int dp1196_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1196_67;

        public static final int dp1197_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1197_00;

        public static final int dp1197_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1197_33;

        public static final int dp1197_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1197_67;

        public static final int dp1198_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1198_00;

        public static final int dp1198_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1198_33;

        public static final int dp1198_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1198_67;

        public static final int dp1199_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1199_00;

        public static final int dp1199_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1199_33;

        public static final int dp1199_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1199_67;
    }
}
