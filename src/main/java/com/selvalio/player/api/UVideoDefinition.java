/*
 * Two public fields set by whatever reads a video query; type holds one of the definition labels.
 */
package com.selvalio.player.api;

/**
 * One definition (fhd, shd, hd, sd) of a cloud video and the path of its file.
 */
public class UVideoDefinition {
    public String type;
    public String filePath;
}
