package unnamed

// The sheet loaders name the decoded image Texture; it is the build's BitmapImage.
typealias Texture = BitmapImage
