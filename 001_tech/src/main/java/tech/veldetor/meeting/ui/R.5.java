package tech.veldetor.meeting.ui;

public final class R {
    public static final class dimen {
        public final static int dp133_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp133_00;
        public final static int dp133_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp133_33;
        public final static int dp133_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp133_67;

        public final static int dp134_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp134_00;
        public final static int dp134_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp134_33;
        public final static int dp134_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp134_67;

        public final static int dp135_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp135_00;
        public final static int dp135_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp135_33;
        public final static int dp135_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp135_67;

        public final static int dp136_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp136_00;
        public final static int dp136_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp136_33;
        public final static int dp136_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp136_67;

        public final static int dp137_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp137_00;
        public final static int dp137_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp137_33;
        public final static int dp137_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp137_67;

        public final static int dp138_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp138_00;
        public final static int dp138_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp138_33;
        public final static int dp138_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp138_67;

        public final static int dp1333_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1333_33;
        public final static int dp1333_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1333_67;

        public final static int dp1334_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1334_00;
        public final static int dp1334_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1334_33;
        public final static int dp1334_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1334_67;

        public final static int dp1335_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1335_00;
        public final static int dp1335_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1335_33;
        public final static int dp1335_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1335_67;

        public final static int dp1336_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1336_00;
        public final static int dp1336_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1336_33;
        public final static int dp1336_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1336_67;

        public final static int dp1337_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1337_00;
        public final static int dp1337_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1337_33;
        public final static int dp1337_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1337_67;

        public final static int dp1338_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1338_00;
        public final static int dp1338_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1338_33;
        public final static int dp1338_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1338_67;

        public final static int dp1339_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1339_00;
        public final static int dp1339_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1339_33;
        public final static int dp1339_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1339_67;

        public final static int dp1340_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1340_00;
        public final static int dp1340_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1340_33;
        public final static int dp1340_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1340_67;

        public final static int dp1341_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1341_00;
        public final static int dp1341_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1341_33;
        public final static int dp1341_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1341_67;

        public final static int dp1342_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1342_00;
        public final static int dp1342_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1342_33;
        public final static int dp1342_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1342_67;

        public final static int dp1343_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1343_00;
        public final static int dp1343_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1343_33;
        public final static int dp1343_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1343_67;

        public final static int dp1344_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1344_00;
        public final static int dp1344_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1344_33;
        public final static int dp1344_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1344_67;

        public final static int dp1345_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1345_00;
        public final static int dp1345_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1345_33;
        public final static int dp1345_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1345_67;

        public final static int dp1346_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1346_00;
        public final static int dp1346_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1346_33;
        public final static int dp1346_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1346_67;

        public final static int dp1347_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1347_00;
        public final static int dp1347_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1347_33;
        public final static int dp1347_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1347_67;

        public final static int dp1348_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1348_00;
        public final static int dp1348_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1348_33;
        public final static int dp1348_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1348_67;

        public final static int dp1349_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1349_00;
        public final static int dp1349_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1349_33;
        public final static int dp1349_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1349_67;

        public final static int dp1350_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1350_00;
        public final static int dp1350_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1350_33;
        public final static int dp1350_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1350_67;

        public final static int dp1351_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1351_00;
        public final static int dp1351_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1351_33;
        public final static int dp1351_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1351_67;

        public final static int dp1352_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1352_00;
        public final static int dp1352_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1352_33;
        public final static int dp1352_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1352_67;

        public final static int dp1353_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1353_00;
        public final static int dp1353_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1353_33;
        public final static int dp1353_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1353_67;

        public final static int dp1354_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1354_00;
        public final static int dp1354_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1354_33;
        public final static int dp1354_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1354_67;

        public final static int dp1355_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1355_00;
        public final static int dp1355_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1355_33;
        public final static int dp1355_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1355_67;

        public final static int dp1356_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1356_00;
        public final static int dp1356_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1356_33;
        public final static int dp1356_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1356_67;

        public final static int dp1357_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1357_00;
        public final static int dp1357_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1357_33;
        public final static int dp1357_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1357_67;

        public final static int dp1358_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1358_00;
        public final static int dp1358_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1358_33;
        public final static int dp1358_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1358_67;

        public final static int dp1359_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1359_00;
        public final static int dp1359_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1359_33;
        public final static int dp1359_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1359_67;

        public final static int dp1360_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1360_00;
        public final static int dp1360_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1360_33;
        public final static int dp1360_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1360_67;

        public final static int dp1361_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1361_00;
        public final static int dp1361_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1361_33;
        public final static int dp1361_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1361_67;

        public final static int dp1362_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1362_00;
        public final static int dp1362_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1362_33;
        public final static int dp1362_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1362_67;

        public final static int dp1363_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1363_00;
        public final static int dp1363_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1363_33;
        public final static int dp1363_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1363_67;

        public final static int dp1364_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1364_00;
        public final static int dp1364_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1364_33;
        public final static int dp1364_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1364_67;

        public final static int dp1365_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1365_00;
        public final static int dp1365_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1365_33;
        public final static int dp1365_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1365_67;

        public final static int dp1366_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1366_00;
        public final static int dp1366_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1366_33;
        public final static int dp1366_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1366_67;

        public final static int dp1367_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1367_00;
        public final static int dp1367_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1367_33;
        public final static int dp1367_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1367_67;

        public final static int dp1368_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1368_00;
        public final static int dp1368_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1368_33;
        public final static int dp1368_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1368_67;

        public final static int dp1369_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1369_00;
        public final static int dp1369_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1369_33;
        public final static int dp1369_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1369_67;

        public final static int dp1370_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1370_00;
        public final static int dp1370_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1370_33;
        public final static int dp1370_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1370_67;

        public final static int dp1371_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1371_00;
        public final static int dp1371_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1371_33;
        public final static int dp1371_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1371_67;

        public final static int dp1372_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1372_00;
        public final static int dp1372_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1372_33;
        public final static int dp1372_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1372_67;

        public final static int dp1373_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1373_00;
        public final static int dp1373_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1373_33;
        public final static int dp1373_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1373_67;

        public final static int dp1374_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1374_00;
        public final static int dp1374_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1374_33;
        public final static int dp1374_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1374_67;

        public final static int dp1375_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1375_00;
        public final static int dp1375_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1375_33;
        public final static int dp1375_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1375_67;

        public final static int dp1376_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1376_00;
        public final static int dp1376_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1376_33;
        public final static int dp1376_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1376_67;

        public final static int dp1377_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1377_00;
        public final static int dp1377_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1377_33;
        public final static int dp1377_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1377_67;

        public final static int dp1378_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1378_00;
        public final static int dp1378_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1378_33;
        public final static int dp1378_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1378_67;

        public final static int dp1379_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1379_00;
        public final static int dp1379_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1379_33;
        public final static int dp1379_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1379_67;

        public final static int dp1380_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1380_00;
        public final static int dp1380_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1380_33;
        public final static int dp1380_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1380_67;

        public final static int dp1381_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1381_00;
        public final static int dp1381_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1381_33;
        public final static int dp1381_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1381_67;

        public final static int dp1382_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1382_00;
        public final static int dp1382_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1382_33;
        public final static int dp1382_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1382_67;

        public final static int dp1383_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1383_00;
        public final static int dp1383_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1383_33;
        public final static int dp1383_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1383_67;

        public final static int dp1384_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1384_00;
        public final static int dp1384_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1384_33;
        public final static int dp1384_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1384_67;

        public final static int dp1385_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1385_00;
        public final static int dp1385_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1385_33;
        public final static int dp1385_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1385_67;

        public final static int dp1386_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1386_00;
        public final static int dp1386_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1386_33;
        public final static int dp1386_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1386_67;

        public final static int dp1387_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1387_00;
        public final static int dp1387_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1387_33;
        public final static int dp1387_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1387_67;

        public final static int dp1388_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1388_00;
        public final static int dp1388_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1388_33;
        public final static int dp1388_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1388_67;

        public final static int dp1389_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1389_00;
        public final static int dp1389_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1389_33;
        public final static int dp1389_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1389_67;

        public final static int dp1390_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1390_00;
        public final static int dp1390_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1390_33;
        public final static int dp1390_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1390_67;

        public final static int dp1391_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1391_00;
        public final static int dp1391_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1391_33;
        public final static int dp1391_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1391_67;

        public final static int dp1392_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1392_00;
        public final static int dp1392_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1392_33;
        public final static int dp1392_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1392_67;

        public final static int dp1393_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1393_00;
        public final static int dp1393_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1393_33;
        public final static int dp1393_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1393_67;

        public final static int dp1394_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1394_00;
        public final static int dp1394_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1394_33;
        public final static int dp1394_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1394_67;

        public final static int dp1395_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1395_00;
        public final static int dp1395_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1395_33;
        public final static int dp1395_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1395_67;

        public final static int dp1396_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1396_00;
        public final static int dp1396_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1396_33;
        public final static int dp1396_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1396_67;

    }
}
