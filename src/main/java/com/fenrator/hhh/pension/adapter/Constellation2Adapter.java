package com.fenrator.hhh.pension.adapter;

/**
 * MarketActivity only declares fields of this type and never creates one, so it has no members.
 */
public class Constellation2Adapter {
}
