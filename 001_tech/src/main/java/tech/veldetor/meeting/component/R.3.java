package tech.veldetor.meeting.component;

public final class R {

    public static final class dimen {

        public static final int dp14_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp14_00;

        public static final int dp14_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp14_33;

        public static final int dp14_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp14_67;

        public static final int dp149_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp149_00;

        public static final int dp149_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp149_33;

        public static final int dp149_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp149_67;

        public static final int dp150_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp150_00;

        public static final int dp150_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp150_33;

        public static final int dp150_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp150_67;

        public static final int dp151_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp151_00;

        public static final int dp151_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp151_33;

        public static final int dp151_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp151_67;

        public static final int dp152_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp152_00;

        public static final int dp152_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp152_33;

        public static final int dp152_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp152_67;

        public static final int dp153_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp153_00;

        public static final int dp153_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp153_33;

        public static final int dp153_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp153_67;

        public static final int dp154_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp154_00;

        public static final int dp154_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp154_33;

        public static final int dp154_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp154_67;

        public static final int dp155_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp155_00;

        public static final int dp155_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp155_33;

        public static final int dp155_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp155_67;

        public static final int dp1499_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1499_00;

        public static final int dp1499_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1499_33;

        public static final int dp1499_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1499_67;

        public static final int dp1500_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1500_00;

        public static final int dp1500_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1500_33;

        public static final int dp1500_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1500_67;

        public static final int dp1501_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1501_00;

        public static final int dp1501_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1501_33;

        public static final int dp1501_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1501_67;

        public static final int dp1502_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1502_00;

        public static final int dp1502_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1502_33;

        public static final int dp1502_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1502_67;

        public static final int dp1503_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1503_00;

        public static final int dp1503_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1503_33;

        public static final int dp1503_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1503_67;

        public static final int dp1504_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1504_00;

        public static final int dp1504_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1504_33;

        public static final int dp1504_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1504_67;

        public static final int dp1505_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1505_00;

        public static final int dp1505_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1505_33;

        public static final int dp1505_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1505_67;

        public static final int dp1506_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1506_00;

        public static final int dp1506_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1506_33;

        public static final int dp1506_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1506_67;

        public static final int dp1507_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1507_00;

        public static final int dp1507_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1507_33;

        public static final int dp1507_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1507_67;

        public static final int dp1508_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1508_00;

        public static final int dp1508_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1508_33;

        public static final int dp1508_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1508_67;

        public static final int dp1509_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1509_00;

        public static final int dp1509_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1509_33;

        public static final int dp1509_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1509_67;

        public static final int dp1510_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1510_00;

        public static final int dp1510_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1510_33;

        public static final int dp1510_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1510_67;

        public static final int dp1511_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1511_00;

        public static final int dp1511_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1511_33;

        public static final int dp1511_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1511_67;

        public static final int dp1512_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1512_00;

        public static final int dp1512_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1512_33;

        public static final int dp1512_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1512_67;

        public static final int dp1513_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1513_00;

        public static final int dp1513_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1513_33;

        public static final int dp1513_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1513_67;

        public static final int dp1514_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1514_00;

        public static final int dp1514_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1514_33;

        public static final int dp1514_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1514_67;

        public static final int dp1515_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1515_00;

        public static final int dp1515_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1515_33;

        public static final int dp1515_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1515_67;

        public static final int dp1516_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1516_00;

        public static final int dp1516_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1516_33;

        public static final int dp1516_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1516_67;

        public static final int dp1517_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1517_00;

        public static final int dp1517_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1517_33;

        public static final int dp1517_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1517_67;

        public static final int dp1518_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1518_00;

        public static final int dp1518_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1518_33;

        public static final int dp1518_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1518_67;

        public static final int dp1519_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1519_00;

        public static final int dp1519_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1519_33;

        public static final int dp1519_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1519_67;

        public static final int dp1520_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1520_00;

        public static final int dp1520_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1520_33;

        public static final int dp1520_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1520_67;

        public static final int dp1521_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1521_00;

        public static final int dp1521_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1521_33;

        public static final int dp1521_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1521_67;

        public static final int dp1522_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1522_00;

        public static final int dp1522_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1522_33;

        public static final int dp1522_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1522_67;

        public static final int dp1523_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1523_00;

        public static final int dp1523_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1523_33;

        public static final int dp1523_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1523_67;

        public static final int dp1524_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1524_00;

        public static final int dp1524_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1524_33;

        public static final int dp1524_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1524_67;

        public static final int dp1525_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1525_00;

        public static final int dp1525_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1525_33;

        public static final int dp1525_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1525_67;

        public static final int dp1526_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1526_00;

        public static final int dp1526_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1526_33;

        public static final int dp1526_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1526_67;

        public static final int dp1527_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1527_00;

        public static final int dp1527_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1527_33;

        public static final int dp1527_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1527_67;

        public static final int dp1528_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1528_00;

        public static final int dp1528_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1528_33;

        public static final int dp1528_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1528_67;

        public static final int dp1529_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1529_00;

        public static final int dp1529_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1529_33;

        public static final int dp1529_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1529_67;

        public static final int dp1530_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1530_00;

        public static final int dp1530_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1530_33;

        public static final int dp1530_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1530_67;

        public static final int dp1531_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1531_00;

        public static final int dp1531_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1531_33;

        public static final int dp1531_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1531_67;

        public static final int dp1532_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1532_00;

        public static final int dp1532_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1532_33;

        public static final int dp1532_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1532_67;

        public static final int dp1533_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1533_00;

        public static final int dp1533_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1533_33;

        public static final int dp1533_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1533_67;

        public static final int dp1534_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1534_00;

        public static final int dp1534_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1534_33;

        public static final int dp1534_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1534_67;

        public static final int dp1535_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1535_00;

        public static final int dp1535_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1535_33;

        public static final int dp1535_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1535_67;

        public static final int dp1536_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1536_00;

        public static final int dp1536_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1536_33;

        public static final int dp1536_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1536_67;

        public static final int dp1537_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1537_00;

        public static final int dp1537_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1537_33;

        public static final int dp1537_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1537_67;

        public static final int dp1538_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1538_00;

        public static final int dp1538_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1538_33;

        public static final int dp1538_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1538_67;

        public static final int dp1539_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1539_00;

        public static final int dp1539_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1539_33;

        public static final int dp1539_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1539_67;

        public static final int dp1540_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1540_00;

        public static final int dp1540_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1540_33;

        public static final int dp1540_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1540_67;

        public static final int dp1541_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1541_00;

        public static final int dp1541_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1541_33;

        public static final int dp1541_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1541_67;

        public static final int dp1542_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1542_00;

        public static final int dp1542_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1542_33;

        public static final int dp1542_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1542_67;

        public static final int dp1543_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1543_00;

        public static final int dp1543_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1543_33;

        public static final int dp1543_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1543_67;

        public static final int dp1544_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1544_00;

        public static final int dp1544_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1544_33;

        public static final int dp1544_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1544_67;

        public static final int dp1545_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1545_00;

        public static final int dp1545_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1545_33;

        public static final int dp1545_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1545_67;

        public static final int dp1546_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1546_00;

        public static final int dp1546_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1546_33;

        public static final int dp1546_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1546_67;

        public static final int dp1547_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1547_00;

        public static final int dp1547_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1547_33;

        public static final int dp1547_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1547_67;

        public static final int dp1548_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1548_00;

        public static final int dp1548_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1548_33;

        public static final int dp1548_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1548_67;

        public static final int dp1549_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1549_00;

        public static final int dp1549_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1549_33;

        public static final int dp1549_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1549_67;

        public static final int dp1550_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1550_00;

        public static final int dp1550_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1550_33;

        public static final int dp1550_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1550_67;

        public static final int dp1551_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1551_00;

        public static final int dp1551_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1551_33;

        public static final int dp1551_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1551_67;

        public static final int dp1552_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1552_00;

        public static final int dp1552_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1552_33;

        public static final int dp1552_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1552_67;

        public static final int dp1553_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1553_00;

        public static final int dp1553_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1553_33;

        public static final int dp1553_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1553_67;

        public static final int dp1554_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1554_00;

        public static final int dp1554_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1554_33;

        public static final int dp1554_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1554_67;

        public static final int dp1555_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1555_00;

        public static final int dp1555_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1555_33;

        public static final int dp1555_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1555_67;

        public static final int dp1556_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1556_00;

        public static final int dp1556_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1556_33;

        public static final int dp1556_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1556_67;

        public static final int dp1557_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1557_00;

        public static final int dp1557_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1557_33;

        public static final int dp1557_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1557_67;

        public static final int dp1558_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1558_00;

        public static final int dp1558_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1558_33;

        public static final int dp1558_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1558_67;

        public static final int dp1559_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1559_00;

        public static final int dp1559_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1559_33;

        public static final int dp1559_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1559_67;

        public static final int dp1560_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1560_00;

        public static final int dp1560_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1560_33;

        public static final int dp1560_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1560_67;

        public static final int dp1561_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1561_00;

        public static final int dp1561_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1561_33;

        public static final int dp1561_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1561_67;

    }

}
