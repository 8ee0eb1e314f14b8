/*
 * Models a taxonomy keyword as a tree node that can have several parents but only one primary
 * parent, and it joins that parent's children list. Both shorter constructors call the
 * four-argument one, which sets defaults and then links the parent. Tree position is held as left,
 * right and depth numbers. getKeywordChildren sorts children by left through compareTo. clone
 * rebuilds a subtree, numbering left on entry and right after all children, so each right is
 * larger than every left beneath it.
 */
package com.telmerex.taxonomies;

import com.telmerex.meta.CustomMeta;
import com.telmerex.meta.XMLMetaConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Keyword implements Serializable, Comparable
{
	private String taxonomyURI;
	private String keywordURI;
	private String keywordName;
	private String keywordDescription;
	/**
	 * Filled by children that take this keyword as their primary parent, each object at most once;
	 * getKeywordChildren sorts it in place.
	 */
	private List<Keyword> keywordChildren;
	/**
	 * Parents set on this keyword, at most one per keyword URI.
	 */
	private List<Keyword> parentKeywords;
	private Keyword primaryParentKeyword;
	/**
	 * Changed only by its setter and by clone; it is not updated when keywordChildren changes.
	 */
	private boolean hasKeywordChildren;
	private boolean keywordAbstract;
	private boolean keywordNavigable;
	private boolean usedForIdentification;
	private String keywordKey;
	private List<String> relatedKeywordURIS;
	private int referencedContentCount;
	/**
	 * Left and right default to 0 and are assigned by clone; left is the sort key used by
	 * compareTo.
	 */
	private int keywordLeft;
	private int keywordRight;
	private int keywordDepth;
	private CustomMeta keywordMeta;

	public Keyword(String taxonomyURI, String keywordURI, String keywordName, Keyword parentKeyword)
	{
		this.keywordName = keywordName;
		this.keywordURI = keywordURI;
		this.taxonomyURI = taxonomyURI;
		this.hasKeywordChildren = false;
		this.keywordAbstract = false;
		// Navigable by default
		this.keywordNavigable = true;
		this.usedForIdentification = false;
		this.referencedContentCount = 0;
		this.keywordLeft = 0;
		this.keywordRight = 0;
		this.relatedKeywordURIS = new ArrayList<String>();
		this.keywordKey = "";
		this.keywordDescription = "";
		this.keywordMeta = new CustomMeta(XMLMetaConstants.ELEMENT_CUSTOM_META, Collections.<String, com.telmerex.meta.NameValuePair>emptyMap(), null);
		this.keywordChildren = new ArrayList<Keyword>();
		this.parentKeywords = new ArrayList<Keyword>();

		// Runs last because setParentKeyword iterates parentKeywords, which must already exist; a
		// null parent leaves this keyword without parents.
		setParentKeyword(parentKeyword, true);
	}

	public Keyword(String taxonomyURI, String keywordURI, String keywordName)
	{
		this(taxonomyURI, keywordURI, keywordName, null);
	}

	public Keyword(String taxonomyURI, String keywordURI)
	{
		this(taxonomyURI, keywordURI, "", null);
	}

	public String getKeywordURI()
	{
		return this.keywordURI;
	}

	public List<Keyword> getParentKeywords()
	{
		return this.parentKeywords;
	}

	public Keyword getParentKeyword()
	{
		return this.primaryParentKeyword;
	}

	/**
	 * A parent whose URI matches one already held is not added again. When it is primary, this
	 * keyword is appended to that parent's children unless it is there already.
	 */
	public void setParentKeyword(Keyword parentKeyword, boolean primaryParentKeyword)
	{
		if (parentKeyword != null)
		{
			boolean addParent = true;
			Iterator<Keyword> parentKeywordIterator = this.parentKeywords.iterator();
			while (parentKeywordIterator.hasNext())
			{
				Keyword existingParentKeyword = parentKeywordIterator.next();
				// Parents are matched by keyword URI, not by object, so two objects with the same
				// URI count as one parent.
				if (existingParentKeyword.getKeywordURI().equals(parentKeyword.getKeywordURI()))
				{
					addParent = false;
				}
			}
			if (addParent)
			{
				this.parentKeywords.add(parentKeyword);
			}
			// This step runs even when a parent with the same URI was already held, so the passed
			// object still becomes the primary parent.
			if (primaryParentKeyword)
			{
				this.setPrimaryParentKeyword(parentKeyword);
			}
		}
	}

	public void setParentKeyword(Keyword parentKeyword)
	{
		this.setParentKeyword(parentKeyword, true);
	}

	/**
	 * Setting the primary parent also registers this keyword once as one of that parent's children.
	 */
	private void setPrimaryParentKeyword(Keyword parentKeyword)
	{
		if (parentKeyword != null)
		{
			this.primaryParentKeyword = parentKeyword;
			// Keyword does not override equals, so contains looks for this very object.
			if (!parentKeyword.keywordChildren.contains(this))
			{
				parentKeyword.keywordChildren.add(this);
			}
		}
	}

	public List<Keyword> getKeywordChildren()
	{
		// Sorts the live list in place by keywordLeft and returns it, not a copy; the sort is
		// stable, so children that all still have left 0 keep their insertion order.
		Collections.sort(keywordChildren);
		return this.keywordChildren;
	}

	public String getKeywordName()
	{
		return this.keywordName;
	}

	public String getTaxonomyURI()
	{
		return this.taxonomyURI;
	}

	public boolean hasKeywordChildren()
	{
		return this.hasKeywordChildren;
	}

	public void setHasKeywordChildren(boolean hasKeywordChildren)
	{
		this.hasKeywordChildren = hasKeywordChildren;
	}

	public boolean isKeywordAbstract()
	{
		return this.keywordAbstract;
	}

	public void setKeywordAbstract(boolean keywordAbstract)
	{
		this.keywordAbstract = keywordAbstract;
	}

	public boolean isUsedForIdentification()
	{
		return usedForIdentification;
	}

	public void setUsedForIdentification(boolean usedForIdentification)
	{
		this.usedForIdentification = usedForIdentification;
	}

	public boolean isKeywordNavigable()
	{
		return this.keywordNavigable;
	}

	public void setKeywordNavigable(boolean keywordNavigable)
	{
		this.keywordNavigable = keywordNavigable;
	}

	public int getReferencedContentCount()
	{
		return this.referencedContentCount;
	}

	public void setReferencedContentCount(int referencedContentCount)
	{
		this.referencedContentCount = referencedContentCount;
	}

	public String getKeywordKey()
	{
		return this.keywordKey;
	}

	public void setKeywordKey(String keywordKey)
	{
		this.keywordKey = keywordKey;
	}

	public CustomMeta getKeywordMeta()
	{
		return keywordMeta;
	}

	@SuppressWarnings( { "WeakerAccess", "UnusedDeclaration" })
	public void setKeywordMeta(CustomMeta keywordMeta)
	{
		this.keywordMeta = keywordMeta;
	}

	public void addRelatedKeywordURI(String relatedKeywordURI)
	{
		this.relatedKeywordURIS.add(relatedKeywordURI);
	}

	public String[] getRelatedKeywordURIS()
	{
		// Returns a new array, so changes to it leave the stored list alone.
		return this.relatedKeywordURIS.toArray(new String[]{});
	}

	public String toString()
	{
		return "TaxonomyKeyword: " + this.keywordName + ", URI: " + this.keywordURI + " Taxonomy: "
				+ this.taxonomyURI;
	}

	public int getKeywordLeft()
	{
		return keywordLeft;
	}

	public void setKeywordLeft(int keywordLeft)
	{
		this.keywordLeft = keywordLeft;
	}

	public int getKeywordRight()
	{
		return keywordRight;
	}

	public void setKeywordRight(int keywordRight)
	{
		this.keywordRight = keywordRight;
	}

	public int getKeywordDepth()
	{
		return keywordDepth;
	}

	public void setKeywordDepth(int keywordDepth)
	{
		this.keywordDepth = keywordDepth;
	}

	@SuppressWarnings( { "UnusedDeclaration", "WeakerAccess" })
	public String getKeywordDescription()
	{
		return keywordDescription;
	}

	@SuppressWarnings( { "WeakerAccess", "UnusedDeclaration" })
	public void setKeywordDescription(String keywordDescription)
	{
		this.keywordDescription = keywordDescription;
	}

	@SuppressWarnings( { "WeakerAccess", "UnusedDeclaration" })
	protected void setKeywordName(String keywordName)
	{
		this.keywordName = keywordName;
	}

	/**
	 * Orders by keywordLeft, ascending. A non-Keyword gives 0.
	 */
	public int compareTo(Object o)
	{
		if (o instanceof Keyword)
		{
			Keyword compareKeyword = (Keyword) o;
			// Integer.compare avoids the overflow that subtracting two large ints could cause.
			return Integer.compare(keywordLeft, compareKeyword.keywordLeft);
		}
		else
		{
			return 0;
		}

	}

	/**
	 * Clones self and children excluding parent
	 *
	 * @param left start the tree at
	 * @param parentKeyword the parent of this keyword
	 * @return list of keywords including children
	 */
	public List<Keyword> clone(int left, Keyword parentKeyword)
	{
		List<Keyword> clones = new ArrayList<Keyword>();
		int currentLeft = left;
		// Passing parentKeyword makes that parent the clone's primary parent and appends the clone
		// to its children.
		Keyword clonedKeyword = new Keyword(taxonomyURI, keywordURI, keywordName, parentKeyword);
		clonedKeyword.hasKeywordChildren = this.hasKeywordChildren;
		clonedKeyword.keywordAbstract = this.keywordAbstract;
		clonedKeyword.keywordDescription = this.keywordDescription;
		clonedKeyword.keywordKey = this.keywordKey;
		// The clone shares this metadata object, while the related URI list below is copied;
		// referencedContentCount stays 0.
		clonedKeyword.keywordMeta = this.keywordMeta;
		clonedKeyword.keywordNavigable = this.keywordNavigable;
		clonedKeyword.relatedKeywordURIS = new ArrayList<String>(this.relatedKeywordURIS);
		clonedKeyword.usedForIdentification = this.usedForIdentification;
		clonedKeyword.keywordLeft = currentLeft;
		clonedKeyword.keywordDepth = this.keywordDepth;
		clones.add(clonedKeyword);

		// Walks the stored list in its current order, not a freshly sorted one.
		for (Keyword child : this.keywordChildren)
		{
			currentLeft++;
			// Each child starts one past the previous position; from left 1 with two leaf
			// children, the root gets 1, the first child 2 and 3, the second child 4 and 5, and
			// the root right 6.
			List<Keyword> childClones = child.clone(currentLeft, clonedKeyword);
			clones.addAll(childClones);
			// Set the new current left after cloning the child keywords
			currentLeft = childClones.get(0).getKeywordRight();
		}
		// Moves one past the last child's right, or one past left when there are no children,
		// giving this keyword's right value.
		currentLeft++;

		clonedKeyword.keywordRight = currentLeft;
		return clones;
	}
}
