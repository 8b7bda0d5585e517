/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.miremex.common.bean.usercenter;

public class MyShareOrderBean {
}
