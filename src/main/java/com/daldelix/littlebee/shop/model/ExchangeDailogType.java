package com.daldelix.littlebee.shop.model;

/**
 * The dialogs the exchange screen shows before or instead of an exchange.
 */
public enum ExchangeDailogType {
    WX_BIND, WX_USED, WX_DIFF, SEX_EMPTY, WIFI_CONNECTION, WIFIOCCUPATION
}
