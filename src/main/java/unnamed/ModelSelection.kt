package unnamed

/** Whether a model of the models screen is chosen for use on the device. */
enum class ModelSelection {
    Selected,
    NotSelected,
}
