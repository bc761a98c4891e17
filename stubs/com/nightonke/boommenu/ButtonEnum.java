package com.nightonke.boommenu;

/**
 * Small working replacement for BoomMenu's ButtonEnum: only the Ham kind (text rows) exists here.
 */
public enum ButtonEnum {
    Ham
}
