/*
 * Stand-in for the IronSource SDK's ad placement (an outside ad service); no member is read.
 */
package com.ironsource.mediationsdk.model;

public class Placement {
}
