/*
 * Exposes one custom permission name as a string constant for code references.
 */
package com.belravia.ykxc;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG = "com.netease.nim.demo.permission.RECEIVE_MSG";
  }
}
