/* Stand-in for CyberLink UPnP (org.cybergarage.upnp.Device): a UPnP device, used only as a type. */
package org.cybergarage.upnp;

public class Device {
}
