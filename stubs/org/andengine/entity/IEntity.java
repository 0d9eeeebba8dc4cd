/* Stand-in for AndEngine's IEntity: what the entity modifiers change. */
package org.andengine.entity;

public interface IEntity {
	void setY(float pY);

	void setAlpha(float pAlpha);
}
