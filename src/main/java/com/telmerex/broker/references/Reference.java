package com.telmerex.broker.references;

/**
 * This class represents a reference between two items: the referencing item and the referenced item.
 */

public class Reference {
    /**
     * Both URIs must be non-null, because equals and hashCode dereference them.
     */
    private String referencedURI;
    private String referencingURI;

    /**
     * Creates an instance of the class
     *
     * @param referencedURI   The id of the referenced item
     * @param referencingURI  The id of the referencing item
     */
    public Reference(String referencedURI, String referencingURI) {
        this.referencedURI = referencedURI;
        this.referencingURI = referencingURI;
    }

    /**
     * Gets the id of the referenced item
     */
    public String getReferencedURI() {
        return this.referencedURI;
    }

    /**
     * Gets the id of the referencing item
     */
    public String getReferencingURI() {
        return this.referencingURI;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Reference) {
            Reference reference = (Reference) o;
            // Direction matters: a reference from A to B is not equal to one from B to A.
            return reference.referencedURI.equals(referencedURI) &&
                reference.referencingURI.equals(referencingURI);
        }
        return false;

    }

    @Override
    public int hashCode() {
        // The sum is symmetric, so a swapped pair gets the same hash even though equals tells the
        // two apart.
        return referencedURI.hashCode() + referencingURI.hashCode();
    }

    @Override
    public String toString() {
        return "[Reference source=" + referencingURI + " target=" + referencedURI + "]";
    }

}
