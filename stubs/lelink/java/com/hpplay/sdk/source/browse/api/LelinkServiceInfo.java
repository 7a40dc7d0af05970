// Stand-in for the Lelink cast SDK (com.hpplay): a found cast device (none is ever found).
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
}
