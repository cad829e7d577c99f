package com.wellebex.privateplacement.openaccount;

import quality.IdCardActivity;

/**
 * 竖屏扫描
 */
public class PortraitScanActivity extends IdCardActivity {


}
