/*
 * Bid answer that carries only the status and msg inherited from ReturnPojo.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

@Keep
public class BidPojo extends ReturnPojo {
}
