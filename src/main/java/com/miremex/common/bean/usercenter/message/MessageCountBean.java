package com.miremex.common.bean.usercenter.message;

public class MessageCountBean {
}
