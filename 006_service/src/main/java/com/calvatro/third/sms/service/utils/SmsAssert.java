/*
 * Declares SmsAssert as an empty public class with no fields or methods.
 */
package com.calvatro.third.sms.service.utils;

public class SmsAssert  {

}
