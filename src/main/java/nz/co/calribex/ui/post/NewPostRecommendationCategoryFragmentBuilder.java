package nz.co.calribex.ui.post;

import android.os.Bundle;

/**
 * Builder class for {@link nz.co.calribex.ui.post.NewPostRecommendationCategoryFragment}.
 *
 * @see FragmentArgs
 */
public final class NewPostRecommendationCategoryFragmentBuilder {
    private final Bundle mArguments;

    /**
     * categoryFlag and categoryId are required, so they go into the bundle at construction.
     */
    public NewPostRecommendationCategoryFragmentBuilder(String categoryFlag, int categoryId) {
        mArguments = new Bundle();

        mArguments.putString("categoryFlag", categoryFlag);
        mArguments.putInt("categoryId", categoryId);
    }

    /**
     * @param categoryFlag required field
     */
    public static NewPostRecommendationCategoryFragment newNewPostRecommendationCategoryFragment(String categoryFlag, int categoryId) {
        return new NewPostRecommendationCategoryFragmentBuilder(categoryFlag, categoryId)
                .build();
    }

    /**
     * Set optional {@code selectedCategoryId} argument.
     */
    public NewPostRecommendationCategoryFragmentBuilder selectedCategoryId(
            Integer selectedCategoryId) {
        // A null leaves the key out, so injectArguments never calls setSelectedCategoryId.
        if (selectedCategoryId != null) {
            mArguments.putInt("selectedCategoryId", selectedCategoryId);
        }
        return this;
    }

    public Bundle buildBundle() {
        // Returns a copy, so later builder calls do not change a bundle already handed out.
        return new Bundle(mArguments);
    }

    /**
     * Injects the arguments set on this builder instance into {@code target}'s corresponding
     * fields.
     * <p>
     * This does not read or write fields on this builder instance. Indeed, this instance
     * could be garbage collected after calling this method.
     */
    public static final void injectArguments(NewPostRecommendationCategoryFragment target) {
        final Bundle arguments = target.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(
                    "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // The optional key is applied first, so a missing categoryFlag still throws after
        // setSelectedCategoryId has run.
        if (arguments != null && arguments.containsKey("selectedCategoryId")) {
            target.setSelectedCategoryId(arguments.getInt("selectedCategoryId"));
        }
        if (!arguments.containsKey("categoryFlag")) {
            throw new IllegalStateException("required argument categoryFlag is not set");
        }
        target.categoryFlag = arguments.getString("categoryFlag");

        // getInt gives 0 for a missing key, hence the explicit containsKey check.
        if (!arguments.containsKey("categoryId")) {
            throw new IllegalStateException("required argument categoryId is not set");
        }
        target.setCategoryId(arguments.getInt("categoryId"));
    }

    public NewPostRecommendationCategoryFragment build() {
        NewPostRecommendationCategoryFragment fragment = new NewPostRecommendationCategoryFragment();
        // Unlike buildBundle(), this passes the builder's own bundle without copying it.
        fragment.setArguments(mArguments);
        return fragment;
    }
}
