/*
 * Share target: FRIEND maps to a chat session, FRIENDCICLE to the timeline.
 */
package com.daldelix.littlebee.share.wx;

/**
 * 微信分享场景
 */
public enum WxScene {

    FRIEND,
    FRIENDCICLE
}
