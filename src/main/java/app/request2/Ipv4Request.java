package app.request2;

import app.request.ApiUrl;

/**
 * Asks for the IPv4 address this device is seen under; the answer's data is the address.
 */
@ApiUrl(url = "/ip/v4")
public class Ipv4Request {
}
