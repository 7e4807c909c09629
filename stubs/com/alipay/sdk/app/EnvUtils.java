// Stand-in for Alipay's EnvUtils (see PayTask): there is no Alipay environment to switch here.
package com.alipay.sdk.app;

public class EnvUtils {

    public enum EnvEnum { ONLINE, SANDBOX }

    public static void setEnv(EnvEnum env) {
    }
}
