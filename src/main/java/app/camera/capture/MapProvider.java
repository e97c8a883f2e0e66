/*
 * Turns a CharacteristicsHolder into a raw, untyped Map through toMap.
 */
package app.camera.capture;

import app.metadata2.CharacteristicsHolder;

import java.util.Map;

public interface MapProvider
{
    public Map toMap(CharacteristicsHolder metadata);
}
