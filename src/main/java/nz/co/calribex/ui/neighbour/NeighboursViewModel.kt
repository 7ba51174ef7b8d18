package nz.co.calribex.ui.neighbour

/**
 * Class which represents state of neighbours view.
 */
data class NeighboursViewModel(
        val sort: NeighboursSort,
        val isLead: Boolean,
        val query: String?
)
