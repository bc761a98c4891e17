package com.cytedex.idotask.constant;

public class Constants {

    public static final int COC = 9856325;

    public static final String tt_splash_key="YOUR_TT_SPLASH_KEY";

    /**
     * Splash key strings. Only COC is read in the code shown here.
     */
    public static final String tx_splash_key="YOUR_TX_SPLASH_KEY";

}
