package app.request2;

import app.request.ApiUrl;

/**
 * Asks for the IPv6 address this device is seen under; the answer's data is the address.
 */
@ApiUrl(url = "/ip/v6")
public class Ipv6Request {
}
