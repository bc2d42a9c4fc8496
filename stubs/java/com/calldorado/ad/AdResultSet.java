// Stand-in for the caller-id SDK's loaded ad: an ad never loads, so none is ever made.
package com.calldorado.ad;

public class AdResultSet {
}
