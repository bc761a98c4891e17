package com.cytedex.idotask.constant;

public class Constants {

    public static final int COC = 9856325;

    public static final String tt_splash_key="YOUR_TT_SPLASH_KEY";

    /**
     * Splash key strings. Nothing reads them; only COC is used.
     */
    public static final String tx_splash_key="YOUR_TX_SPLASH_KEY";

}
