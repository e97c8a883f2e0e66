package camera

/** One use case of a [CameraConfig] (preview, capture, analysis...). */
interface ConfigChild
