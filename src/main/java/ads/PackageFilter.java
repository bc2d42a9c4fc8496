package ads;

/**
 * Decides whether the app a card is offered for can take it: it needs a package name.
 */
final class PackageFilter {
    private PackageFilter() {
    }

    static boolean accepts(String packageName) {
        return packageName != null && !packageName.isEmpty();
    }
}
