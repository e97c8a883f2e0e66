package app.location

/** Radar's result status of a request (SUCCESS or one of the ERROR_ values). */
typealias ResultStatus = io.radar.sdk.Radar.RadarStatus
