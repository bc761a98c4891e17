package com.nightonke.boommenu;

/**
 * Small working replacement for BoomMenu's PiecePlaceEnum: the one place used, three Ham pieces.
 */
public enum PiecePlaceEnum {
    HAM_3(3);

    private final int pieceNumber;

    PiecePlaceEnum(int pieceNumber) {
        this.pieceNumber = pieceNumber;
    }

    public int pieceNumber() {
        return pieceNumber;
    }
}
