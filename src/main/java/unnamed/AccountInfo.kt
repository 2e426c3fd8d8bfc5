package unnamed

/** The account a user-directory request is made for: the signed-in user's Identity. */
typealias AccountInfo = Identity
