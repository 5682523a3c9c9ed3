// Stand-in for the SDK host's order type: no job here reads it.
package com.netease.ntunisdk.base;

public class OrderInfo {
}
