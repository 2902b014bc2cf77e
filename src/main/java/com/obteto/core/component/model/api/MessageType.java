package com.obteto.core.component.model.api;

/**
 * Kinds of phone notification pushed to the band.
 */
public enum MessageType {
    Call, MissCall, Message, QQ, WeChat, Weibo, Facebook, Twitter, Whatsapp, Skype, Line, Tim
}
