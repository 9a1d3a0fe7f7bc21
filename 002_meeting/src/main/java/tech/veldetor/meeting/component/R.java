package tech.veldetor.meeting.component;

/**
 * Holds a nested class that re-exports dimension resource constants from the shared UI
 * library's resource class.
 */
public final class R {

    public static final class dimen {

        public static final int dp1623_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1623_67;
        public static final int dp1624_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1624_00;
        public static final int dp1560_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1560_33;

        public static final int dp1560_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1560_67;

        public static final int dp1561_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1561_00;

        public static final int dp1561_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1561_33;

        public static final int dp1561_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1561_67;

        public static final int dp1562_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1562_00;

        public static final int dp1562_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1562_33;

        public static final int dp1562_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1562_67;

        public static final int dp1563_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1563_00;

        public static final int dp1563_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1563_33;

        public static final int dp1563_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1563_67;

        public static final int dp1564_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1564_00;

        public static final int dp1564_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1564_33;

        public static final int dp1564_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1564_67;

        public static final int dp1565_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1565_00;

        public static final int dp1565_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1565_33;

        public static final int dp1565_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1565_67;

        public static final int dp1566_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1566_00;

        public static final int dp1566_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1566_33;

        public static final int dp1566_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1566_67;

        public static final int dp1567_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1567_00;

        public static final int dp1567_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1567_33;

        public static final int dp1567_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1567_67;

        public static final int dp1568_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1568_00;

        public static final int dp1568_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1568_33;

        public static final int dp1568_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1568_67;

        public static final int dp1569_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1569_00;

        public static final int dp1569_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1569_33;

        public static final int dp1569_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1569_67;

        public static final int dp156_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp156_00;

        public static final int dp156_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp156_33;

        public static final int dp156_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp156_67;

        public static final int dp1570_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1570_00;

        public static final int dp1570_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1570_33;

        public static final int dp1570_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1570_67;

        public static final int dp1571_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1571_00;

        public static final int dp1571_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1571_33;

        public static final int dp1571_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1571_67;

        public static final int dp1572_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1572_00;

        public static final int dp1572_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1572_33;

        public static final int dp1572_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1572_67;

        public static final int dp1573_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1573_00;

        public static final int dp1573_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1573_33;

        public static final int dp1573_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1573_67;

        public static final int dp1574_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1574_00;

        public static final int dp1574_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1574_33;

        public static final int dp1574_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1574_67;

        public static final int dp1575_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1575_00;

        public static final int dp1575_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1575_33;

        public static final int dp1575_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1575_67;

        public static final int dp1576_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1576_00;

        public static final int dp1576_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1576_33;

        public static final int dp1576_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1576_67;

        public static final int dp1577_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1577_00;

        public static final int dp1577_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1577_33;

        public static final int dp1577_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1577_67;

        public static final int dp1578_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1578_00;

        public static final int dp1578_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1578_33;

        public static final int dp1578_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1578_67;

        public static final int dp1579_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1579_00;

        public static final int dp1579_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1579_33;

        public static final int dp1579_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1579_67;

        public static final int dp157_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp157_00;

        public static final int dp157_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp157_33;

        public static final int dp157_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp157_67;

        public static final int dp1580_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1580_00;

        public static final int dp1580_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1580_33;

        public static final int dp1580_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1580_67;

        public static final int dp1581_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1581_00;

        public static final int dp1581_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1581_33;

        public static final int dp1581_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1581_67;

        public static final int dp1582_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1582_00;

        public static final int dp1582_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1582_33;

        public static final int dp1582_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1582_67;

        public static final int dp1583_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1583_00;

        public static final int dp1583_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1583_33;

        public static final int dp1583_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1583_67;

        public static final int dp1584_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1584_00;

        public static final int dp1584_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1584_33;

        public static final int dp1584_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1584_67;

        public static final int dp1585_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1585_00;

        public static final int dp1585_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1585_33;

        public static final int dp1585_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1585_67;

        public static final int dp1586_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1586_00;

        public static final int dp1586_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1586_33;

        public static final int dp1586_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1586_67;

        public static final int dp1587_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1587_00;

        public static final int dp1587_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1587_33;

        public static final int dp1587_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1587_67;

        public static final int dp1588_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1588_00;

        public static final int dp1588_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1588_33;

        public static final int dp1588_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1588_67;

        public static final int dp1589_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1589_00;

        public static final int dp1589_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1589_33;

        public static final int dp1589_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1589_67;

        public static final int dp158_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp158_00;

        public static final int dp158_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp158_33;

        public static final int dp158_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp158_67;

        public static final int dp1590_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1590_00;

        public static final int dp1590_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1590_33;

        public static final int dp1590_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1590_67;

        public static final int dp1591_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1591_00;

        public static final int dp1591_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1591_33;

        public static final int dp1591_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1591_67;

        public static final int dp1592_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1592_00;

        public static final int dp1592_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1592_33;

        public static final int dp1592_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1592_67;

        public static final int dp1593_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1593_00;

        public static final int dp1593_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1593_33;

        public static final int dp1593_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1593_67;

        public static final int dp1594_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1594_00;

        public static final int dp1594_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1594_33;

        public static final int dp1594_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1594_67;

        public static final int dp1595_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1595_00;

        public static final int dp1595_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1595_33;

        public static final int dp1595_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1595_67;

        public static final int dp1596_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1596_00;

        public static final int dp1596_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1596_33;

        public static final int dp1596_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1596_67;

        public static final int dp1597_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1597_00;

        public static final int dp1597_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1597_33;

        public static final int dp1597_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1597_67;

        public static final int dp1598_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1598_00;

        public static final int dp1598_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1598_33;

        public static final int dp1598_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1598_67;

        public static final int dp1599_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1599_00;

        public static final int dp1599_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1599_33;

        public static final int dp1599_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1599_67;

        public static final int dp159_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp159_00;

        public static final int dp159_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp159_33;

        public static final int dp159_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp159_67;

        public static final int dp15_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp15_00;

        public static final int dp15_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp15_33;

        public static final int dp15_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp15_67;

        public static final int dp1600_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1600_00;

        public static final int dp1600_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1600_33;

        public static final int dp1600_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1600_67;

        public static final int dp1601_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1601_00;

        public static final int dp1601_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1601_33;

        public static final int dp1601_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1601_67;

        public static final int dp1602_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1602_00;

        public static final int dp1602_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1602_33;

        public static final int dp1602_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1602_67;

        public static final int dp1603_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1603_00;

        public static final int dp1603_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1603_33;

        public static final int dp1603_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1603_67;

        public static final int dp1604_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1604_00;

        public static final int dp1604_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1604_33;

        public static final int dp1604_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1604_67;

        public static final int dp1605_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1605_00;

        public static final int dp1605_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1605_33;

        public static final int dp1605_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1605_67;

        public static final int dp1606_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1606_00;

        public static final int dp1606_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1606_33;

        public static final int dp1606_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1606_67;

        public static final int dp1607_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1607_00;

        public static final int dp1607_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1607_33;

        public static final int dp1607_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1607_67;

        public static final int dp1608_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1608_00;

        public static final int dp1608_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1608_33;

        public static final int dp1608_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1608_67;

        public static final int dp1609_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1609_00;

        public static final int dp1609_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1609_33;

        public static final int dp1609_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1609_67;

        public static final int dp160_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp160_00;

        public static final int dp160_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp160_33;

        public static final int dp160_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp160_67;

        public static final int dp1610_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1610_00;

        public static final int dp1610_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1610_33;

        public static final int dp1610_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1610_67;

        public static final int dp1611_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1611_00;

        public static final int dp1611_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1611_33;

        public static final int dp1611_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1611_67;

        public static final int dp1612_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1612_00;

        public static final int dp1612_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1612_33;

        public static final int dp1612_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1612_67;

        public static final int dp1613_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1613_00;

        public static final int dp1613_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1613_33;

        public static final int dp1613_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1613_67;

        public static final int dp1614_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1614_00;

        public static final int dp1614_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1614_33;

        public static final int dp1614_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1614_67;

        public static final int dp1615_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1615_00;

        public static final int dp1615_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1615_33;

        public static final int dp1615_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1615_67;

        public static final int dp1616_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1616_00;

        public static final int dp1616_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1616_33;

        public static final int dp1616_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1616_67;

        public static final int dp1617_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1617_00;

        public static final int dp1617_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1617_33;

        public static final int dp1617_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1617_67;

        public static final int dp1618_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1618_00;

        public static final int dp1618_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1618_33;

        public static final int dp1618_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1618_67;

        public static final int dp1619_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1619_00;

        public static final int dp1619_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1619_33;

        public static final int dp1619_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1619_67;

        public static final int dp161_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp161_00;

        public static final int dp161_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp161_33;

        public static final int dp161_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp161_67;

        public static final int dp1620_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1620_00;

        public static final int dp1620_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1620_33;

        public static final int dp1620_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1620_67;

        public static final int dp1621_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1621_00;

        public static final int dp1621_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1621_33;

        public static final int dp1621_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1621_67;

        public static final int dp1622_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1622_00;

        public static final int dp1622_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1622_33;

        public static final int dp1622_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1622_67;

        public static final int dp1623_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1623_00;

        public static final int dp1623_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1623_33;
    }
}
