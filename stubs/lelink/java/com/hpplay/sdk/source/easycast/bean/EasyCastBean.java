// Stand-in for the Lelink cast SDK (com.hpplay): what is cast, its URL.
package com.hpplay.sdk.source.easycast.bean;

public class EasyCastBean {

    public String url;
}
