/*
 * Holds three public lists of FileData, each starting empty, so callers can add items without a
 * null check.
 */
package com.evdedor.Models;

import java.util.ArrayList;

public final class ImageRequestModel {

    public ArrayList<FileData> imageinfo = new ArrayList<>();

    public ArrayList<FileData> newiteminfo = new ArrayList<>();

    public ArrayList<FileData> companiesinfo = new ArrayList<>();
}
