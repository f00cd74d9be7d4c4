package com.garbelio.fuse.components
